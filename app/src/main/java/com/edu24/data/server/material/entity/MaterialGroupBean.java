package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class MaterialGroupBean implements Serializable {
}
