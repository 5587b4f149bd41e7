/* Stand-in for the workflow engine's BASE64Encoder: the engine is a host program that can't be had here.
 * It hands on to java.util.Base64. */
package com.synchrobit.synchroflow.util.encrypt;

import java.util.Base64;

public class BASE64Encoder {
    public String encodeBuffer(byte[] buffer) {
        return Base64.getEncoder().encodeToString(buffer);
    }
}
