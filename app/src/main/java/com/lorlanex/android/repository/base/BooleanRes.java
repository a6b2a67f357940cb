package com.lorlanex.android.repository.base;

/** A server answer whose data is a yes/no, as the repository layer names it. */
public class BooleanRes extends com.edu24.data.server.response.BooleanRes {
}
