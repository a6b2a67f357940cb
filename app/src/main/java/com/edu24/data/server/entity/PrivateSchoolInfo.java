package com.edu24.data.server.entity;

import java.io.Serializable;

public class PrivateSchoolInfo implements Serializable {
}
