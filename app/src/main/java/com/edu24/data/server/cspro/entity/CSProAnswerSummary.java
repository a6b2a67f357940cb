package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProAnswerSummary implements Serializable {
}
