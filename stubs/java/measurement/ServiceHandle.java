// Stand-in for Google Analytics for Firebase's IMeasurementService binder.
package measurement;

public interface ServiceHandle {
}
