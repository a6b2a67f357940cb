// Stand-in for the WheelView library (com.contrarywind:wheelview, not served): told the index a wheel stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
