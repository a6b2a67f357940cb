/*
 * Response type whose data reports sign-service entrance state: a formType flag, an int signState,
 * a canEntrance flag and a tipMessage, all read through getters.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SignServicesEntranceInfoRes extends BaseRes {

    public SignServicesEntranceInfo data;

    public static class SignServicesEntranceInfo implements Serializable {
        public boolean formType;
        /**
         * A plain int code whose values are not interpreted anywhere in this class.
         */
        public int signState;
        public boolean canEntrance;
        public String tipMessage;

        public boolean isFormType() {
            return formType;
        }

        public int getSignState() {
            return signState;
        }

        public boolean isCanEntrance() {
            return canEntrance;
        }

        public String getTipMessage() {
            return tipMessage;
        }
    }
}
