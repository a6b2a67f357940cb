package com.edu24.data.server.response;

import java.io.Serializable;

public class InvoiceDictTypeBean implements Serializable {
}
