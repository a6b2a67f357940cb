package com.edu24.data.server.cspro;



/** The CSPro study path state upload. */
public interface ICSProStateApi {


}
