/*
 * Read-only view of a call: descriptor, arguments and result.
 */
package app.call.spec;

import descriptor.CallDescriptor;

public interface CallSpec {
    CallDescriptor getDescriptor();
    /**
     * @return 参数
     */
    Object[] getArgs();

    Object getResult();
}
