package com.mivorio.dev491517.app456451;

/**
 * A ClassNameProvider that supplies a list of class names.
 */
public interface ClassNameListProvider extends ClassNameProvider
{
}
