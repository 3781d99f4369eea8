/*
 * When a dialog closes, asks the fragment to re-check its permission state and reloads the checks
 * through its view model only if that call returns true.
 */
package app.launcher;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final CheckListFragment fragment;

    public DialogDismissListener(CheckListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.updatePermissionState()) {
            ChecksViewModel viewModel = (ChecksViewModel) fragment.viewModelDelegate.getValue();
            viewModel.loadChecks();
        }
    }

}
