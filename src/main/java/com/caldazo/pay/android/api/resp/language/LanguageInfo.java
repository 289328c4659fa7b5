package com.caldazo.pay.android.api.resp.language;

import java.io.Serializable;

public class LanguageInfo implements Serializable {
}
