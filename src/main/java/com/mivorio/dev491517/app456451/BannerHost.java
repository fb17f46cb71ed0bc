package com.mivorio.dev491517.app456451;

/**
 * What a banner is shown for. No member of it is called.
 */
public interface BannerHost
{
}
