/*
 * Five constants with no fields: four sides plus ALL.
 */
package galdenex.app.com.my.view;

public enum HalfType {

    LEFT(), RIGHT(), TOP(), BOTTOM(), ALL()
}
