// Stand-in for WorkManager's WorkSpec (a library internal named only by DeferredTask case 5).
package model;

public class WorkEntry {
}
