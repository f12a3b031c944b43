package stockservice;

/**
 * The service the app registers under "service_belong"; nothing asks it for anything yet.
 */
public interface BelongApi {
}
