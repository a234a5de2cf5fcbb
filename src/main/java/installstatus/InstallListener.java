package installstatus;

/**
 * Listens to a module install; registered with the client while the install runs.
 */
public interface InstallListener {
}
