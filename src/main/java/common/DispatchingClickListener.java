package common;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DispatchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * One class serves several targets; kind picks the action.
     */
    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // Closes the country picker.
                ((DialogFragment) target).dismiss();
                break;
            }
        }
    }
}
