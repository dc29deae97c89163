package jalralio.sefacturarcbb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of folio with the captured target and join point.
public class PFacturarCBB$AjcClosure11 extends AroundClosure {
	public PFacturarCBB$AjcClosure11(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		// args is ignored; state[0] must be the PFacturarCBB and state[1] a JoinPoint, else the
		// casts throw ClassCastException.
		PFacturarCBB.folio_aroundBody10((PFacturarCBB) state[0], (JoinPoint) state[1]);
		return null;
	}
}
