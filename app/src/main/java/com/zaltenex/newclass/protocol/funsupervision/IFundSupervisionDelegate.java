package com.zaltenex.newclass.protocol.funsupervision;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 资金监管: finds out whether goods (at checkout) or an order (at payment) fall under fund supervision,
 * and if so adds the course-service protocol to the page and records the user's agreement to it.
 */
public interface IFundSupervisionDelegate {

    void setOnEventListener(OnEventListener listener);

    /** Asks the server by goods ids (checkout) or by order id (payment); the other one is null. */
    void checkIsFundOverseeGoods(List<Integer> goodsIds, Long orderId);

    boolean isFundSuperVisionGoods();

    /** Whether the protocol is ticked on the page. */
    boolean isUserCheckProtocol();

    /** Ticks the protocol for the user (after they agreed in a dialog). */
    void checkedAgreeProtocol();

    /** Whether the agreement has been saved on the server for the order. */
    boolean hasAgreeProtocol();

    void saveAgreeProtocol(long orderId);

    void onDetach();

    interface OnEventListener {
        void onGetFundOverseeGoodsResult(boolean isFundOverseeGoods);

        void onLoadError();

        void onAddProtocolView(@NonNull ProtocolDetailView protocolView);
    }
}
