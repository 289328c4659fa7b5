// Stand-in for the Hyphenate IM SDK: thrown by EMCallManager when there is no call to answer or end.
package com.hyphenate.exceptions;

import com.hyphenate.EMError;

public class EMNoActiveCallException extends HyphenateException {
    public EMNoActiveCallException(String description) {
        super(EMError.CALL_NO_ACTIVE, description);
    }
}
