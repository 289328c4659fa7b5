package com.caldazo.pay.android.api.resp.version;

import java.io.Serializable;

public class UpdateVersion implements Serializable {
}
