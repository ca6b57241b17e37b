/*
 * A serializable id and name pair filled through its setters; only name has a getter, so code
 * reading the pair back sees the name alone.
 */
package galdenex.app.com.common.bean;

import java.io.Serializable;

/**
 * A plain id and name pair, such as a top-up amount choice.
 */
public class CommonBean implements Serializable {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
