package app.screenshot;

/**
 * Posted when a screenshot page is tapped: the pager shows or hides its toolbar with the page's
 * overlay.
 */
public final class ToggleBarsEvent {
}
