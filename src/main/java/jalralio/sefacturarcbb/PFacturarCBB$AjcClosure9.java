package jalralio.sefacturarcbb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of facturar with the captured target and join point.
public class PFacturarCBB$AjcClosure9 extends AroundClosure {
	public PFacturarCBB$AjcClosure9(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		// args is ignored; state[0] must be the PFacturarCBB and state[1] a JoinPoint, else the
		// casts throw ClassCastException.
		PFacturarCBB.facturar_aroundBody8((PFacturarCBB) state[0], (JoinPoint) state[1]);
		return null;
	}
}
