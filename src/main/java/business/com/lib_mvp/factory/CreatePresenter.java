/*
 * RUNTIME retention lets code read the presenter class by reflection, and @Inherited makes a
 * subclass of an annotated screen carry the same annotation unless it declares its own.
 */
package business.com.lib_mvp.factory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

/**
 * Names the presenter that a screen's base class builds for it.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    Class<? extends BaseMvpPresenter> value();
}
