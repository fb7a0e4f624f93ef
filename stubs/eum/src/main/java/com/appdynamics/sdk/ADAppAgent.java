// Plain stand-in for the AppDynamics app agent SDK (com.appdynamics.sdk): HarTools only holds it.
package com.appdynamics.sdk;

public class ADAppAgent {
}
