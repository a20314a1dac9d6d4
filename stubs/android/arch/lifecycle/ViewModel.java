/*
 * Stand-in for the Architecture Components ViewModel (not served): an object kept per screen.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
