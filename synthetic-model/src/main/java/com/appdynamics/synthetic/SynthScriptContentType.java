/*
 * Lists script content types; INLINE_PYTHON is the only one and is SynthScript's default.
 */
package com.appdynamics.synthetic;

public enum SynthScriptContentType {
    INLINE_PYTHON
}
