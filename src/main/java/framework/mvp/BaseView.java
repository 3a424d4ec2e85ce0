/*
 * Operations a presenter may ask of its view: a message toast and a loading indicator shown and
 * hidden.
 */
package framework.mvp;

public interface BaseView {
    void toast(String message);

    void showLoading();

    void hideLoading();
}
