package com.edu24.data.server.cspro;

/**
 * A question's or answer's rich-text content as the views render it; entities keep it in a field
 * typed by this interface (the study-center part supplies the implementation).
 */
public interface ICSProContentProxy {
}
