// Stand-in for the WheelView library (com.contrarywind:wheelview, not served): an item that names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
