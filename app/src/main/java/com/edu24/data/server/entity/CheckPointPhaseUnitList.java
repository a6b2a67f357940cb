package com.edu24.data.server.entity;

import java.io.Serializable;

public class CheckPointPhaseUnitList implements Serializable {

    public static class PhaseUnitTask implements Serializable {
    }
}
