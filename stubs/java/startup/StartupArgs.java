// Stand-in for a play-services-measurement start-up argument type (named only by an unused
// DeferredTask constructor).
package startup;

public class StartupArgs {
}
