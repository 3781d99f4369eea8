package app.worker;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.github.fensalio.talsanex.R;

/** View binding of activity_main: the two-page pager and its page indicator. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final DotsIndicator indicator;

    private ActivityMainBinding(ConstraintLayout root, ViewPager2 pager, DotsIndicator indicator) {
        this.root = root;
        this.pager = pager;
        this.indicator = indicator;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((ConstraintLayout) view, view.findViewById(R.id.pager), view.findViewById(R.id.indicator));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
