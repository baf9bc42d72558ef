// Stand-in for MagicIndicator's IPagerIndicator: the marker under the selected title (a type only here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
