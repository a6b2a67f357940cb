package com.lorlanex.android.distribution.data.bean;

import java.io.Serializable;

/** The signed-in user as a distribution ambassador: the user id and the ambassador's role. */
public class AmbassadorBean implements Serializable {
    public long uid;
    public int role;
}
