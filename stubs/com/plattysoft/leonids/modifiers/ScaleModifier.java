// Stand-in for Leonids com.plattysoft.leonids.modifiers.ScaleModifier: imported by GiftUtils, no member called.
package com.plattysoft.leonids.modifiers;

public class ScaleModifier {
}
