/*
 * Exposes a ResultBase state as MutableLiveData. It starts at IdleState, so observers get a value
 * at once, and moves to LoadedState when showLoaded runs.
 */
package support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SupportViewModel extends ViewModel {
    private final MutableLiveData<ResultBase> state;

    public SupportViewModel() {
        this.state = new MutableLiveData<>();
        this.state.setValue(IdleState.INSTANCE);
    }

    public final MutableLiveData<ResultBase> getState() {
        return this.state;
    }

    public final void showLoaded() {
        this.state.setValue(LoadedState.INSTANCE);
    }
}
