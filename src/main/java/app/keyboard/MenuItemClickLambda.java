/*
 * Function object used by the extensions menu in two roles, selected by kind. Kind 0 receives a
 * clicked menu item and forwards it to the menu's onClickMenuItem callback. Any other kind
 * receives a view holder and installs a new kind 0 instance as that holder's click listener. Both
 * kinds return Unit.
 */
package app.keyboard;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MenuItemClickLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final KeyboardExtensionsMenu owner;

    /**
     * super(1) declares this as a one-argument function for Kotlin's Lambda arity.
     */
    public MenuItemClickLambda(KeyboardExtensionsMenu keyboardExtensionsMenu, int i) {
        super(1);
        this.kind = i;
        this.owner = keyboardExtensionsMenu;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        KeyboardExtensionsMenu keyboardExtensionsMenu = this.owner;
        switch (i) {
            case 0:
                KeyboardExtensionsMenuItem keyboardExtensionsMenuItem = (KeyboardExtensionsMenuItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardExtensionsMenuItem, "item");
                // The callback is read on each click, so a callback set after the holders were
                // prepared still receives the clicks.
                Function1 onClickMenuItem = keyboardExtensionsMenu.getOnClickMenuItem();
                if (onClickMenuItem != null) {
                    onClickMenuItem.invoke(keyboardExtensionsMenuItem);
                }
                break;
            default:
                KeyboardExtensionsMenuViewHolder keyboardExtensionsMenuViewHolder = (KeyboardExtensionsMenuViewHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardExtensionsMenuViewHolder, "holder");
                // Each holder gets its own listener bound to the same menu, so holders set up this
                // way all send clicks to the menu's one callback.
                keyboardExtensionsMenuViewHolder.clickListener = new MenuItemClickLambda(keyboardExtensionsMenu, 0);
                break;
        }
        return unit;
    }
}
