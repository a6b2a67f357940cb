/*
 * Show-and-hide contract that FloatingView implements for its overlays.
 */
package com.zaltenex.newclass.cspro.widget.floating;

public interface IFloating {

    void appear();

    void dismiss();
}
