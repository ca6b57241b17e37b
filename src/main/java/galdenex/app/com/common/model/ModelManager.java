/*
 * The fields are final and set once, so a presenter gets the same three model instances for its
 * whole life. Null arguments are stored as given and come back as null.
 */
package galdenex.app.com.common.model;

/**
 * Holds the three models a presenter works with. getT, getE and getK hand back the first, second
 * and third constructor argument in that order.
 */
public class ModelManager<T, E, K> {
    private final T t;
    private final E e;
    private final K k;

    public ModelManager(T t, E e, K k) {
        this.t = t;
        this.e = e;
        this.k = k;
    }

    public T getT() {
        return t;
    }

    public E getE() {
        return e;
    }

    public K getK() {
        return k;
    }
}
