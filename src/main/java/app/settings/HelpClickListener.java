/*
 * Shows a help text for one settings item on each click. The index fixed at construction picks a
 * resource number, and owner.o is called with it. The returned text is passed to Toaster.show
 * together with owner.V() and true. Apart from that number, every help method does the same two
 * steps.
 */
package app.settings;

import W1.Toaster;

import android.view.View;

public class HelpClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 11 each have their own case. Any other value, whether 12 and above or negative,
     * shows the anti-recall help.
     */
    public final int index;

    /**
     * Every click calls back into this SettingsFragment, both for the text and for the first
     * argument of Toaster.show.
     */
    public final SettingsFragment owner;

    public HelpClickListener(SettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used; the text depends only on index.
        switch (index) {
            case 0:
                onClickThemeHelp();
                break;
            case 1:
                onClickImageResolutionHelp();
                break;
            case 2:
                onClickAutoDeleteHelp();
                break;
            case 3:
                onClickJPEGQualityHelp();
                break;
            case 4:
                onClickPNGQualityHelp();
                break;
            case 5:
                onClickWEBPQualityHelp();
                break;
            case 6:
                onClickJPEGLosslessHelp();
                break;
            case 7:
                onClickWEBPLosslessHelp();
                break;
            case 8:
                onClickPrintDocumentsHelp();
                break;
            case 9:
                onClickEnterInsertHelp();
                break;
            case 10:
                onClickHardwareHelp();
                break;
            case 11:
                onClickAutoTransmitHelp();
                break;
            default:
                onClickAntiRecallHelp();
                break;
        }
    }

    /**
     * All thirteen help methods share this shape. Adding a topic means a new case above plus a
     * method with its own resource number.
     */
    private void onClickThemeHelp() {
        String content = owner.o(2131886249);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickImageResolutionHelp() {
        String content = owner.o(2131886270);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickAutoDeleteHelp() {
        String content = owner.o(2131886264);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickJPEGQualityHelp() {
        String content = owner.o(2131886273);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickPNGQualityHelp() {
        String content = owner.o(2131886276);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickWEBPQualityHelp() {
        String content = owner.o(2131886279);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickJPEGLosslessHelp() {
        String content = owner.o(2131886282);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickWEBPLosslessHelp() {
        String content = owner.o(2131886285);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickPrintDocumentsHelp() {
        String content = owner.o(2131886261);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickEnterInsertHelp() {
        String content = owner.o(2131886255);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickHardwareHelp() {
        String content = owner.o(2131886252);
        Toaster.show(owner.V(), content, true);
    }

    private void onClickAutoTransmitHelp() {
        String content = owner.o(2131886258);
        Toaster.show(owner.V(), content, true);
    }

    /**
     * Reached from the default case, so it also covers any index not listed in onClick.
     */
    private void onClickAntiRecallHelp() {
        String content = owner.o(2131886267);
        Toaster.show(owner.V(), content, true);
    }
}
