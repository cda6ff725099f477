// Stand-in for MagicIndicator's FragmentContainerHelper: takes the indicator to attach; the project shows one page, so no page change reaches it.
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
    }
}
