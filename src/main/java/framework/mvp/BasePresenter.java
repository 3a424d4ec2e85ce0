/*
 * Stores one view between attachView and detachView; getView returns null outside that window, and
 * checkViewAttached turns that case into an IllegalStateException.
 */
package framework.mvp;

/**
 * Holds the attached view between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    protected void checkViewAttached() {
        if (view == null) {
            throw new IllegalStateException("View is not attached, call attachView first");
        }
    }
}
