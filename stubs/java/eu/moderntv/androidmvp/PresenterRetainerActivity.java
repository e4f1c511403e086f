// Stand-in for the eu.moderntv.androidmvp library (not served by any registry): only the members the app calls.
package eu.moderntv.androidmvp;

public interface PresenterRetainerActivity {
    PresenterRetainer getPresenterRetainer();
}
