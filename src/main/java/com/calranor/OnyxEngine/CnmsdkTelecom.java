/*
 * Empty class that OnyxApplication looks up by name; when it is found, the native library is not
 * loaded.
 */
package com.calranor.OnyxEngine;

public class CnmsdkTelecom
{
}
