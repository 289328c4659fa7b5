// Stand-in for Leonids com.plattysoft.leonids.modifiers.AlphaModifier: imported by GiftUtils, no member called.
package com.plattysoft.leonids.modifiers;

public class AlphaModifier {
}
