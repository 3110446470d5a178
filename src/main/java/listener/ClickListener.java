package listener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.melmemex.ludo.online.R;

public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * One class serves several targets; kind picks the action.
     */
    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // Leads from the second screen back to the splash.
                NavHostFragment.findNavController((Fragment) target).navigate(R.id.action_SecondFragment_to_FirstFragment);
                break;
            }
        }
    }
}
