package app.action;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.TextRecognitionFragment;

/**
 * Click of a hint row; kind 4 is the search's "text recognition is off" row, which opens the
 * text-recognition choice so that the user can turn it on.
 */
public final class ItemActionLambda implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ItemActionLambda(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every other kind ignores the click.
        if (this.kind == 4) {
            // Shown on the fragment's child manager under the tag TextRecognitionFragment.
            new TextRecognitionFragment().show(this.fragment.getChildFragmentManager(), "TextRecognitionFragment");
        }
    }
}
