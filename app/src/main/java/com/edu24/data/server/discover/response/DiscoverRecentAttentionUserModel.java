package com.edu24.data.server.discover.response;

import java.io.Serializable;

public class DiscoverRecentAttentionUserModel implements Serializable {
}
