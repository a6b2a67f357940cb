package com.edu24.data.server.msgcenter;

import java.io.Serializable;

public class HQMessage implements Serializable {
}
