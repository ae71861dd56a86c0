// Stand-in for Material's SnackbarManager.Callback: what the manager tells a bar to do.
package app.lotto.ui;

public interface Target {
    void show();

    void dismiss(int event);
}
